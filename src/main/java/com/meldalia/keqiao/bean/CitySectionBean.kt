package com.meldalia.keqiao.bean

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class CitySectionBean : SectionEntity<CityBeans.Data> , Serializable {

    //Sectioned header
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    //Sectioned content
    constructor(data: CityBeans.Data?) : super(data)

}
