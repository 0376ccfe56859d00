/*
 * Builds and links an OpenGL ES 2.0 program from vertex and fragment shader source. It then makes
 * the program current and records every active attribute and uniform by index and by name. The
 * constructor compiles and attaches each shader through compileShader. It throws
 * GlUtil.GlException with the driver's log when compiling or linking fails. Locations are looked
 * up on demand from the program id: enableAttribute turns on the vertex array for a named
 * attribute, and getUniformLocation returns a uniform's location. All calls need a current GL
 * context on the calling thread.
 */
package o;

import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Utilities for loading OpenGL shader programs.
 */
public final class ShaderProgram {

  private final int programId;
  private final Map<String, Attribute> attributesByName;
  /**
   * The arrays and name maps are filled only in the constructor. Array slots follow the active
   * index that GL reports.
   */
  private final Attribute[] attributes;
  private final Map<String, Uniform> uniformsByName;
  private final Uniform[] uniforms;

  /** Creates a program from the given vertex and fragment shaders. */
  public ShaderProgram(String vertexShaderGlsl, String fragmentShaderGlsl) throws GlUtil.GlException {
    programId = GLES20.glCreateProgram();
    GlUtil.checkGlError();

    compileShader(programId, GLES20.GL_VERTEX_SHADER, vertexShaderGlsl);
    compileShader(programId, GLES20.GL_FRAGMENT_SHADER, fragmentShaderGlsl);
    GLES20.glLinkProgram(programId);

    // The array starts as GL_FALSE, so a query that writes nothing still counts as a failed link.
    int[] linkStatus = new int[] {GLES20.GL_FALSE};
    GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, /* offset= */ 0);
    if (linkStatus[0] != GLES20.GL_TRUE) {
      throw new GlUtil.GlException(
          "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(programId));
    }
    // Making the linked program current means uniform values set afterwards apply to it.
    GLES20.glUseProgram(programId);

    attributesByName = new HashMap<>();
    int[] attributeCount = new int[1];
    GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTES, attributeCount, /* offset= */ 0);
    // The array size comes from GL_ACTIVE_ATTRIBUTES, and each index from 0 to count-1 is read
    // through Attribute.fromIndex.
    attributes = new Attribute[attributeCount[0]];
    for (int i = 0; i < attributeCount[0]; i++) {
      Attribute attribute = Attribute.fromIndex(programId, i);
      attributes[i] = attribute;
      attributesByName.put(attribute.name, attribute);
    }

    uniformsByName = new HashMap<>();
    int[] uniformCount = new int[1];
    GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORMS, uniformCount, /* offset= */ 0);
    uniforms = new Uniform[uniformCount[0]];
    for (int i = 0; i < uniformCount[0]; i++) {
      Uniform uniform = Uniform.fromIndex(programId, i);
      uniforms[i] = uniform;
      uniformsByName.put(uniform.name, uniform);
    }
    // One check after both loops reports any GL error raised while reading names.
    GlUtil.checkGlError();
  }

  private static void compileShader(int programId, int shaderType, String glsl) throws GlUtil.GlException {
    int shader = GLES20.glCreateShader(shaderType);
    GLES20.glShaderSource(shader, glsl);
    GLES20.glCompileShader(shader);

    int[] result = new int[] {GLES20.GL_FALSE};
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, /* offset= */ 0);
    if (result[0] != GLES20.GL_TRUE) {
      // The message joins the compiler log with the full GLSL source.
      throw new GlUtil.GlException(GLES20.glGetShaderInfoLog(shader) + ", source: " + glsl);
    }
    GLES20.glAttachShader(programId, shader);
    // Deleting after attach only flags the shader. GL frees it once it is detached or the program
    // is deleted, so the link still has it.
    GLES20.glDeleteShader(shader);
    GlUtil.checkGlError();
  }
  private static int lookupAttribute(int programId, String name) {
    // glGetAttribLocation returns -1 when the name is not an active attribute.
    return GLES20.glGetAttribLocation(programId, name);
  }

  /** Returns the index of the attribute with the given name. */
  private int findAttribute(String name) {
    return lookupAttribute(programId, name);
  }

  private static int lookupUniform(int programId, String name) {
    return GLES20.glGetUniformLocation(programId, name);
  }

  /** Returns the index of the uniform with the given name. */
  public int getUniformLocation(String name) {
    // Returns -1 for a name that is not an active uniform in the linked program.
    return lookupUniform(programId, name);
  }

  /**
   * Enables {@link GLES20#glEnableVertexAttribArray(int) vertex attribute array} for the attribute
   * with the given name.
   *
   * @return The attribute index.
   */
  public int enableAttribute(String name) throws GlUtil.GlException {
    int index = findAttribute(name);
    // With an unknown name the index is -1, GL flags an invalid value, and checkGlError then picks
    // up that error.
    GLES20.glEnableVertexAttribArray(index);
    GlUtil.checkGlError();
    return index;
  }

  /**
   * The name buffer is sized to the longest active name including its terminator, so shorter names
   * are followed by zeros. For example, with buffer length 12 and name aPos, the first zero is at
   * 4, giving a 4-byte name. Without a zero the whole array is used.
   */
  private static int findNullTerminator(byte[] bytes) {
    for (int i = 0; i < bytes.length; i++) {
      if (bytes[i] == 0) {
        return i;
      }
    }
    return bytes.length;
  }

  /**
   * Holds only the GLSL name of one active attribute, read from the program at a given index.
   */
  static final class Attribute {

    /** The name of the attribute used in the GLSL code. */
    public final String name;

    /** Returns the attribute at the given index. */
    public static Attribute fromIndex(int programId, int index) {
      // The buffer size is queried again on every call and equals the longest active attribute
      // name, terminator included.
      int[] length = new int[1];
      GLES20.glGetProgramiv(
          programId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, length, /* offset= */ 0);
      int nameBufferLength = length[0];
      byte[] nameBytes = new byte[length[0]];

      // Only the name bytes are kept. The length, size and type outputs go into throwaway arrays.
      GLES20.glGetActiveAttrib(
          programId,
          index,
          nameBufferLength,
          new int[1],
          /* lengthOffset= */ 0,
          new int[1],
          /* sizeOffset= */ 0,
          new int[1],
          /* typeOffset= */ 0,
          nameBytes,
          /* nameOffset= */ 0);
      // The bytes are decoded with the platform default charset and cut at the first zero byte.
      String name = new String(nameBytes, /* offset= */ 0, findNullTerminator(nameBytes));
      lookupAttribute(programId, name);
      return new Attribute(name);
    }

    private Attribute(String name) {
      this.name = name;
    }
  }

  /**
   * Uniform counterpart of Attribute, built the same way from the active uniform at a given index.
   */
  static final class Uniform {

    /** The name of the uniform used in the GLSL code. */
    public final String name;

    /** Returns the uniform at the given index. */
    public static Uniform fromIndex(int programId, int index) {
      int[] length = new int[1];
      GLES20.glGetProgramiv(
          programId, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, length, /* offset= */ 0);
      int nameBufferLength = length[0];
      byte[] nameBytes = new byte[length[0]];

      GLES20.glGetActiveUniform(
          programId,
          index,
          nameBufferLength,
          new int[1],
          /* lengthOffset= */ 0,
          new int[1],
          /* sizeOffset= */ 0,
          new int[1],
          /* typeOffset= */ 0,
          nameBytes,
          /* nameOffset= */ 0);
      String name = new String(nameBytes, /* offset= */ 0, findNullTerminator(nameBytes));
      lookupUniform(programId, name);
      return new Uniform(name);
    }

    private Uniform(String name) {
      this.name = name;
    }
  }

}
