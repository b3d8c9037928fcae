// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// is not served here. Consent is never required: the update succeeds, no form is available, and
// ads may be requested.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
