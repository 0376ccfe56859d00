package common

/** The OTP read from an SMS, as the screens that receive it name it. */
typealias OtpSmsEvent = shared.OtpEvent
