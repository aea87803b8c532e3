/*
 * Holds the Room table name used by UserAccount, plus private string keys.
 */
@file:JvmName("UserAccountKt")

package com.symetia.android.myt.services.model

private const val KEY_GIVEN_NAME = "given_name"

const val USER_ACCOUNT_TABLE_NAME = "user_account"
private const val USERNAME_PLACEHOLDER = "My Symetia ID"
