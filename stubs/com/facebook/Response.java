// Stand-in for the Facebook SDK's Response, a plain type.
package com.facebook;

public class Response
{
}
