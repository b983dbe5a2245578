// Stand-in for the captcha SDK's (Geetest) service-node choice, with the one node the app asks for.
package geetest

enum class GeetestNode {
    NODE_CHINA,
}
