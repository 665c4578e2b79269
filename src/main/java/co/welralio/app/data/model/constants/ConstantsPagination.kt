/*
 * Holds the per-page and maximum per-page counts read from JSON.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

/**
 * Both counts are nullable and stay null when their keys are missing.
 */
data class ConstantsPagination(
        @SerializedName("per_page")
        var perPage: Int? = null,
        @SerializedName("max_per_page")
        var maxPerPage: Int? = null
)
