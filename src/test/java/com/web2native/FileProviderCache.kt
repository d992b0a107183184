package com.web2native

import androidx.core.content.FileProvider

// FileProvider keeps the folders of the first sandbox that used it in a static cache, and each test has folders of its
// own: a test that serves a file through it clears that cache first
fun clearFileProviderCache() =
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
