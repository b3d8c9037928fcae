/*
 * The tests call the app's ApiService against StubServer, which the companion starts once before
 * all tests and stops after them. Each test blocks on the suspend calls with runBlocking; the
 * frames call awaits a deferred page.
 */
package com.dorvetor.flowerframe.api

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import unnamed.StubServer

/** The app's ApiService against the stand-in catalogue server of stubs/server. */
class ApiServiceTest {

    @Test
    fun framesOfOneCategoryComePagedByOffset() = runBlocking {
        // offset = 1 skips the first item: the love category reports a count of 2, but only
        // roses_love comes back on this page.
        val page = ServiceGenerator.getApiService().getFramesByCategory(category = "love", offset = 1).await()
        assertEquals(2, page.count)
        assertEquals(listOf("roses_love"), page.results.map { it.frameId })
        assertEquals(listOf("love", "flowers"), page.results[0].categoriesIds)
    }

    @Test
    fun categoriesComeInTheAskedLanguage() = runBlocking {
        val api = ServiceGenerator.getApiService()
        // Category names are expected localised for vi-VN, with three categories, including Tết.
        assertEquals(listOf("Hoa", "Tình yêu", "Tết"), api.getCategories(lang = "vi-VN").results.map { it.name })
        // With "en", the list holds two categories, whose totalPhoto values are 3 and 2.
        assertEquals(listOf(3, 2), api.getCategories(lang = "en").results.map { it.totalPhoto })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
