// Stand-in for the sign-in SDK (com.hn.union), which no registry serves: a signed-in user.
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
