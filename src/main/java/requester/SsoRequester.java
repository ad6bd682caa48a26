/*
 * Returns the fixed key material and plain fields that SecretParams callers use for requests to
 * one backend system. Every getter returns a constant, so each call yields the same values.
 */
package requester;

import strategy.SecretParams;

/**
 * Keys of the "sso" backend system.
 */
public class SsoRequester implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{353,449,245,469,369,477,225,329,509,357,237,473,373,461,221,365,417,309,249,413,325,505,229,317};
    }

    @Override
    public String iv() {
        return "sI2fR6vN";
    }

    @Override
    public String md5Key() {
        return "md5-sso-6Jt1";
    }

    @Override
    public String getConfSystem() {
        return "sso";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
