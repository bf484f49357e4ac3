/*
 * Category bean read by Gson from type_id and type_name, or built directly. Filters are attached
 * afterwards through setFilters.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class {

    @SerializedName("type_id")
    String typeId;
    @SerializedName("type_name")
    String typeName;
    List<Filter> filters;

    public Class(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }
}
