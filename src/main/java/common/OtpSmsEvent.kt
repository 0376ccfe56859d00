package common

/** The OTP read from an SMS, for the screens that receive it. */
typealias OtpSmsEvent = shared.OtpEvent
