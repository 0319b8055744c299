// Stand-in for the Facebook SDK's GraphUser, a plain type.
package com.facebook.model;

public class GraphUser
{
}
