package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep

class HomeJsonModel(val newsListOrder: ArrayList<NewsListOrderModel>) {

    /**
     * Field names keep their capitalised form. data has no default and is typed Any, so readers
     * must check its runtime type.
     */
    @Keep
    class NewsListOrderModel(val FieldName: String = "",
                             val FieldId: Int = 0,
                             val FieldAmount: Int = 0,
                             val FieldUIType: Int = 0,
                             val FieldNewsAmount: Int = 0,
                             val FieldType: Int = 0,
                             val FieldMenuId: ArrayList<Int> = arrayListOf(),
                             val data: Any,
    )

}
