/*
 * Declares an empty FileProvider subclass that inherits all file-sharing behaviour unchanged.
 */
package com.meldalia.android.logcollector

import androidx.core.content.FileProvider

class LeonFileProvider : FileProvider()
