// Stand-in for the sign-in SDK (com.hn.union), which no registry serves: the answer to a sign-in.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String reason);
}
