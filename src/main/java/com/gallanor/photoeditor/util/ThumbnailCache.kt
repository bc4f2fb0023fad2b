package com.gallanor.photoeditor.util

import android.content.Context

/**
 * The card adapters create one per adapter; nothing is read from it.
 */
class ThumbnailCache(context: Context)
