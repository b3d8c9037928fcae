package com.dorvetor.flowerframe.api

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.io.File

/** The app's ApiService against the stand-in catalogue server of stubs/server. */
class ApiServiceTest {

    @Test
    fun framesOfOneCategoryComePagedByOffset() = runBlocking {
        val page = ServiceGenerator.getApiService().getFramesByCategory(category = "love", offset = 1).await()
        assertEquals(2, page.count)
        assertEquals(listOf("roses_love"), page.results.map { it.frameId })
        assertEquals(listOf("love", "flowers"), page.results[0].categoriesIds)
    }

    @Test
    fun categoriesComeInTheAskedLanguage() = runBlocking {
        val api = ServiceGenerator.getApiService()
        assertEquals(listOf("Hoa", "Tình yêu", "Tết"), api.getCategories(lang = "vi-VN").results.map { it.name })
        assertEquals(listOf(3, 2), api.getCategories(lang = "en").results.map { it.totalPhoto })
    }

    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val root = File(System.getProperty("user.dir")).let { if (File(it, "stubs").isDirectory) it else it.parentFile }
            server = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0")
                .directory(root)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start()
            // The server's first line names the free port it took: "serving http://127.0.0.1:PORT/".
            val address = server.inputStream.bufferedReader().readLine().removePrefix("serving ")
            System.setProperty("flowerframe.api.base_url", address)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("flowerframe.api.base_url")
        }
    }
}
