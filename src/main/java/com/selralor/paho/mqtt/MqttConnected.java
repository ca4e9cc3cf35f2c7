/*
 * An empty final class with no fields or methods.
 */
package com.selralor.paho.mqtt;

public final class MqttConnected {
}
