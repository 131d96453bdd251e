package pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse;

/**
 * The answer to POST Token as rest/ApiInterface names it (the same answer LoginRequestToken reads).
 * Nothing in the app reads its members.
 */
public class TokenResponse {
}
