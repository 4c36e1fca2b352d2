package app.support

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The API's encoding: UTF-8 text under AES with the project's own key, carried as Base64. The
 * stand-in server (stubs/server) uses it too.
 */
object StringCipher {
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256")
            .digest("monstertv-api".toByteArray(Charsets.UTF_8)).copyOf(16),
        "AES"
    )

    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").also { it.init(mode, key) }

    @JvmStatic
    fun encrypt(text: String): String = Base64.getEncoder()
        .encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)))

    /** A request's token: the encrypted timestamp it sends. */
    @JvmStatic
    fun createToken(timestamp: String): String = encrypt(timestamp)

    /** Text that is not in this encoding gives "" rather than a throw. */
    @JvmStatic
    fun decrypt(text: String): String = try {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
