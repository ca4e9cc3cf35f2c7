/*
 * Makes a request body JSON that holds the account under the key email.
 */
package com.example.obs.player.model

import com.drake.net.request.BodyRequest

class EmailBodyBlock(private val account: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json("email" to account)
    }

}
