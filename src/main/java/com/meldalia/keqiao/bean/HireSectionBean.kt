package com.meldalia.keqiao.bean

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class HireSectionBean :SectionEntity<Label> , Serializable{

//Sectioned header
constructor(isHeader: Boolean, header: String) : super(isHeader, header)

//Sectioned content
constructor(data: Label?) : super(data)

}
