// Stand-in for the spider SDK's no-op spider: every call answers with the base class's empty content.
package com.github.catvod.crawler;

public class SpiderNull extends Spider {
}
