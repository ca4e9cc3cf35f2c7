// Stand-in for the com.drake.net library (not served): the HTTP methods its requests take.
package com.drake.net.request;

public enum Method {
    GET, POST, DELETE
}
