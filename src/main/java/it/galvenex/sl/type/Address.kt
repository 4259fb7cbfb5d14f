package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class Address {
    companion object {
        /**
         * Built once, on first access to the companion, and shared by every caller.
         */
        val type: n0 = n0.a("Address").a()
    }
}
