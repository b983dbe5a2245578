// Stand-in for the vendor system-account SDK (authsdk): thrown when no token can be read.
package authsdk

class AuthException(val code: Int, message: String) : Exception(message)
