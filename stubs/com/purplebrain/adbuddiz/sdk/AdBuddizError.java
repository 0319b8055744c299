// Stand-in for the AdBuddiz SDK's AdBuddizError, a plain type.
package com.purplebrain.adbuddiz.sdk;

public class AdBuddizError
{
}
