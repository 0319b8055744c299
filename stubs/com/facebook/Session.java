// Stand-in for the Facebook SDK's Session: only the status callback the app's peer implements.
package com.facebook;

public class Session
{
    public interface StatusCallback
    {
        void call(Session session, SessionState state, Exception exception);
    }
}
