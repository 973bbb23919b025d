// Stand-in for the account SDK (sdk.account.core), which is not served: the signed-in user's info.
package sdk.account.core.model;

public class UserInfo {
    public String userId;
    public String nickName;
}
