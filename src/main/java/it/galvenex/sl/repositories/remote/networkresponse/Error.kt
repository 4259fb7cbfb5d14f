package it.galvenex.sl.repositories.remote.networkresponse

/** The GraphQL error a [NetworkResult.Error] carries. */
typealias Error = com.apollographql.apollo3.api.Error
