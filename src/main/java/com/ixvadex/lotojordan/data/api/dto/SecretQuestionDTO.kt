package com.ixvadex.lotojordan.data.api.dto

/** The result type of a secret-question request; OtpRequestViewModel declares a state of it. */
class SecretQuestionDTO
