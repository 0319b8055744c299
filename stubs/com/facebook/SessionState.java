// Stand-in for the Facebook SDK's SessionState, a plain type.
package com.facebook;

public class SessionState
{
}
