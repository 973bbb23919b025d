package app.auth.session.refresh;

import strings.codec.StringDecoder;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import strings.codec.XorStrings;
import support.text.CharsetConstants;

public class StringDecryptor {

    public static String key;

    static {
        // Undo the chained XOR encoding of the key bytes
        key = StringDecoder.decode(new byte[]{}, 68);
        try {
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static String decrypt(String encrypted) throws Exception {

        byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);

        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);

        Cipher cipher = null;

        byte[] transformation = {};
        XorStrings.decode(transformation, 194);
        cipher = Cipher.getInstance(new String(transformation, CharsetConstants.DEFAULT));
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, XorStrings.algorithmName());
        AlgorithmParameters params = AlgorithmParameters.getInstance(XorStrings.algorithmName());
        // The key bytes double as the IV
        params.init(new IvParameterSpec(keyBytes));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, params);

        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
