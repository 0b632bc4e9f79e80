package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class HomeJsonModel(val newsListOrder: ArrayList<NewsListOrderModel>) {

    /**
     * JSON keys keep their capitalised form. data has no default and is typed Any, so readers
     * must check its runtime type.
     */
    @Keep
    class NewsListOrderModel(@SerializedName("FieldName") val fieldName: String = "",
                             @SerializedName("FieldId") val fieldId: Int = 0,
                             @SerializedName("FieldAmount") val fieldAmount: Int = 0,
                             @SerializedName("FieldUIType") val fieldUIType: Int = 0,
                             @SerializedName("FieldNewsAmount") val fieldNewsAmount: Int = 0,
                             @SerializedName("FieldType") val fieldType: Int = 0,
                             @SerializedName("FieldMenuId") val fieldMenuId: ArrayList<Int> = arrayListOf(),
                             val data: Any,
    )

}
