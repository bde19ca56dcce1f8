/*
 * A site category as Gson reads it, with type_id and type_name mapped to fields. Filters are set
 * afterwards, and toString returns the name so list widgets show it.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class {
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("type_name")
    public String typeName;
    public List<Filter> filters;

    public Class(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
