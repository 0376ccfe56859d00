package com.alralin.wallets.models

/** What the wallet screen does for its wallet: link the account or charge it. */
enum class RalleNia {
    NONE,
    LINK_ACCOUNT,
    CHARGE
}
