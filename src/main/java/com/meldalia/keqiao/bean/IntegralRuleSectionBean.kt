package com.meldalia.keqiao.bean

import com.chad.library.adapter.base.entity.SectionEntity

class IntegralRuleSectionBean : SectionEntity<Page.Record> {
    //Sectioned header
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    //Sectioned content
    constructor(record: Page.Record?) : super(record)
}
