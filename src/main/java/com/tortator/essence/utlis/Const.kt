package com.tortator.essence.utlis

object Const {
    /**
     * Backend root URL, ending in "/". Read from the system property "essence.backend", by default
     * this machine's backend stand-in. Set it before the first APIClient.client() call, which caches
     * its Retrofit.
     */
    @JvmField
    var BASE: String = System.getProperty("essence.backend", "http://127.0.0.1:8089/")
}
