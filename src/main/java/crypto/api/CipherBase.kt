/*
 * Declares CipherBase as an interface adding no members beyond CipherCore.
 */
package crypto.api

interface CipherBase : CipherCore
