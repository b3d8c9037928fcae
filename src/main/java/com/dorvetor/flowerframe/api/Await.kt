package com.dorvetor.flowerframe.api

import retrofit2.Call
import retrofit2.await as awaitBody

/** Suspends until the call answers: its body, or an HttpException for an error status. */
suspend fun <T : Any> Call<T>.await(): T = awaitBody()
