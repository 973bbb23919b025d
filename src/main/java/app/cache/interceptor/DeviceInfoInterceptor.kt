/*
 * Builds a list of app, user and device parameters, sorts it by key with PairKeyComparator, drops
 * entries with empty values and joins the rest with PairFormatter. The joined string is
 * Base64-encoded, encrypted with a cipher whose transformation and algorithm come from CipherSpec
 * and whose key comes from StringDecryptor.key, then Base64-encoded again and stored in the
 * request's folder before the chain proceeds.
 */
package app.cache.interceptor

import android.os.Build
import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.AlgorithmParameters

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import app.bootstrap.AppProxy
import app.auth.session.refresh.StringDecryptor
import strings.codec.StringDecoder as CipherSpec
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * 收集应用与设备参数，按键排序、去掉空值后拼接并加密，写入请求后继续处理
 */
class DeviceInfoInterceptor : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        val req = chain.request
        val os = Build.VERSION.RELEASE
        val deviceInfo = Build.MODEL

        val fields = listOf<Pair<String, String>>(
            StringDecoder.decode(byteArrayOf(), 131) to AppProxy.instance.appId,
            StringDecoder.decode(byteArrayOf(), 43) to AppProxy.instance.versionName(),
            StringDecoder.decode(byteArrayOf(), 3) to StringDecoder.decode(byteArrayOf(), 134),
            ByteStringDecoder.decode(byteArrayOf(), 3) to System.currentTimeMillis().toString(),
            ByteStringDecoder.decode(byteArrayOf(), 157) to AppProxy.instance.channel,
            ByteStringDecoder.decode(byteArrayOf(), 253) to AppProxy.instance.cachedDebugFlag(),
            StringDecoder.decode(byteArrayOf(), 212) to AppProxy.instance.userId,
            StringDecoder.decode(byteArrayOf(), 110) to AppProxy.instance.appKey,
            StringDecoder.decode(byteArrayOf(), 62) to AppProxy.instance.packageNameSafe,
            ByteStringDecoder.decode(byteArrayOf(), 182) to os,
            StringDecoder.decode(byteArrayOf(), 204) to deviceInfo
        ).toMutableList()

        // Sorting gives a fixed field order independent of the list order above; sortWith is
        // stable, so pairs with equal keys keep their listed order.
        fields.sortWith(PairKeyComparator())

        // Empty values are removed after sorting, so an empty userId, for example, leaves no entry
        // for it at all; the remaining pairs are joined with the decoded separator.
        val rawString = fields
            .filter { it.second.isNotEmpty() }
            .joinToString(ByteStringDecoder.decode(byteArrayOf(), 165), transform = PairFormatter)

        val keyBytes = StringDecryptor.key.toByteArray(StandardCharsets.UTF_8)
        // The cipher's plaintext is the Base64 form of the joined string, not its raw bytes;
        // Base64.DEFAULT inserts line breaks, which become part of that plaintext.
        val encodedPayload = Base64.encode(rawString.toByteArray(), Base64.DEFAULT)

        val transformationBytes = byteArrayOf()
        CipherSpec.decodeInto(transformationBytes, 194)
        // decodeInto writes the transformation name into transformationBytes, which is then read
        // back as UTF-8.
        val cipher = Cipher.getInstance(String(transformationBytes, Charsets.UTF_8))
        val secretKeySpec = SecretKeySpec(keyBytes, CipherSpec.algorithm())

        // 以密钥字节作为 IV
        val algorithmParameters = AlgorithmParameters.getInstance(CipherSpec.algorithm()).also {
            it.init(IvParameterSpec(keyBytes))
        }

        // A key or IV length the algorithm rejects makes init throw; nothing here catches it, so
        // the chain does not proceed.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, algorithmParameters)
        val encryptedBytes = cipher.doFinal(encodedPayload)
        // NO_WRAP keeps the ciphertext text on a single line.
        val encryptedText = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

        // A null request throws here, before proceed is reached.
        req!!.folder = encryptedText

        chain.proceed(req)
    }
}
