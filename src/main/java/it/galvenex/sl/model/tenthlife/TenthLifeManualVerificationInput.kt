/*
 * Holds the fields of a manual purchase-verification form as mutable properties. Every field has a
 * default, so an empty instance can be created and filled in step by step.
 */
package it.galvenex.sl.model.tenthlife

import java.util.Calendar
import java.util.Date

/**
 * purchaseDate defaults to the moment the instance is created, and boutiqueName is the only field
 * that can be null.
 */
data class TenthLifeManualVerificationInput(
        var salutation : String = "",
        var firstName : String = "",
        var lastName : String = "",
        var prefix : String = "",
        var number : String = "",
        var email : String = "",
        var purchaseChannel : String = "",
        var purchaseChannelLabel : String = "",
        var boutiqueName : String? = null,
        var category : String = "",
        var categoryLabel : String = "",
        var productName : String = "",
        var styleColor : String = "",
        var purchaseDate : Date = Calendar.getInstance().time,
        var productInCloset : Boolean = false
)
