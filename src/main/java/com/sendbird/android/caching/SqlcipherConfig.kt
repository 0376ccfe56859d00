package com.sendbird.android.caching

/**
 * Specifies SQLCipher parameters.
 *
 * @property password The password to encrypt the database.
 * @property licenseCode If you have purchased a SQLCipher license,
 * enter the SQLCipher license code in this field.
 */
public data class SqlcipherConfig(
    val password: String,
    val licenseCode: String? = null
)
