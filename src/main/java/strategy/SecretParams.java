package strategy;

/**
 * Key material of one backend system: the 3DES key (in the form StringCodec.decode reads), its IV,
 * the MD5 salt of identity_code, and the plain confSystem / encodeType fields sent with it.
 */
public interface SecretParams {
    int[] keyCodes();

    String iv();

    String md5Key();

    String getConfSystem();

    String getEncodeType();
}
