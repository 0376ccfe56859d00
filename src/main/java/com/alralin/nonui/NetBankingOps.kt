package com.alralin.nonui

/** The SDK's net-banking calls (AlraLin.getNetBanking()); the banks' pages are not built yet. */
object NetBankingOps
