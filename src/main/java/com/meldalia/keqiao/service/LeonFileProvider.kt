package com.meldalia.keqiao.service

import androidx.core.content.FileProvider

class LeonFileProvider : FileProvider()
