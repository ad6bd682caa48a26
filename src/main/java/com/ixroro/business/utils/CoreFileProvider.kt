/*
 * Declares a subclass of the androidx FileProvider that adds no behavior of its own.
 */
package com.ixroro.business.utils

import androidx.core.content.FileProvider

class CoreFileProvider: FileProvider()
