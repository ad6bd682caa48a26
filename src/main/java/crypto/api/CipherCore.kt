package crypto.api

/**
 * The base of the cipher types.
 */
interface CipherCore
