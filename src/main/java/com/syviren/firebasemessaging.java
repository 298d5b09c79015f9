package com.syviren;

/**
 * The FirebaseMessaging module. The pages declare it as a field type only: they subscribe to the
 * user's topic through their own FirebaseMessageWrapper, and nothing calls this module's members.
 */
public class firebasemessaging {
}
