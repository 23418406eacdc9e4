package com.calterex.internal.mesh_le;

/**
 * Raised when an MCP packet cannot be encrypted or decrypted.
 */
class McpException extends Exception {
    McpException(String message) {
        super(message);
    }
}
