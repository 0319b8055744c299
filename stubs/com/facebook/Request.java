// Stand-in for the Facebook SDK's Request: only the callback types the app's peers implement.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.List;

public class Request
{
    public interface Callback
    {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback
    {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback
    {
        void onCompleted(List users, Response response);
    }
}
