/*
 * Builds a textured sphere, or a part of one limited by vertical and horizontal angles, as a
 * single triangle strip of positions and texture coordinates. Each latitude band is walked column
 * by column, writing a lower and an upper vertex per column, and the bands are chained together
 * with repeated vertices. The result is wrapped as one MeshPart. A SphereMesh holds two MeshParts,
 * which may be the same object.
 */
package o;

final class SphereMesh {
    public final MeshParts parts;
    public final MeshParts secondaryParts;
    public final int drawMode;
    public final boolean shared;

    public static SphereMesh create(int drawMode) {
        // Default full sphere of radius 50: 36 bands and 72 columns give (73 * 2 + 2) * 36 = 5328
        // vertices, so 15984 position floats and 10656 texture floats.
        return create(50.0F, 36, 72, 180.0F, 360.0F, drawMode);
    }

    public static SphereMesh create(float radius, int latitudes, int longitudes, float verticalFovDegrees,
            float horizontalFovDegrees, int drawMode) {
        // These checks reject a non-positive radius or count, and angles outside (0, 180]
        // vertically and (0, 360] horizontally.
        common.Preconditions.checkArgument(radius > 0.0F);
        common.Preconditions.checkArgument(latitudes >= 1);
        common.Preconditions.checkArgument(longitudes >= 1);
        common.Preconditions.checkArgument(verticalFovDegrees > 0.0F && verticalFovDegrees <= 180.0F);
        common.Preconditions.checkArgument(horizontalFovDegrees > 0.0F && horizontalFovDegrees <= 360.0F);
        float verticalFov = (float) Math.toRadians(verticalFovDegrees);
        float horizontalFov = (float) Math.toRadians(horizontalFovDegrees);
        float latitudeStep = verticalFov / latitudes;
        float longitudeStep = horizontalFov / longitudes;
        int columnCount = longitudes + 1;
        // Each latitude band is a triangle strip with two extra vertices to join it to the next band.
        int vertexCount = (columnCount * 2 + 2) * latitudes;
        float[] positions = new float[vertexCount * 3];
        float[] texCoords = new float[vertexCount * 2];
        int texIndex = 0;
        int positionIndex = 0;
        int nextLatitude;
        for (int latitude = 0; latitude < latitudes; latitude = nextLatitude) {
            float halfVerticalFov = verticalFov / 2.0F;
            // Elevations run from minus half the vertical field to plus half of it, so a
            // 180-degree field spans pole to pole.
            float lowerAngle = latitude * latitudeStep - halfVerticalFov;
            nextLatitude = latitude + 1;
            float upperAngle = nextLatitude * latitudeStep - halfVerticalFov;
            for (int column = 0; column < columnCount; column++) {
                for (int row = 0; row < 2; row++) {
                    float elevationAngle;
                    if (row == 0) {
                        elevationAngle = lowerAngle;
                    } else {
                        elevationAngle = upperAngle;
                    }
                    float longitudeAngle = column * longitudeStep;
                    double distance = radius;
                    // The pi shift centres the horizontal field: the middle column, at half the
                    // field, gets azimuth pi, which puts it on the negative z axis.
                    double azimuth = longitudeAngle + 3.1415927F - horizontalFov / 2.0F;
                    double sinAzimuth = Math.sin(azimuth);
                    double elevation = elevationAngle;
                    positions[positionIndex++] = -(float) (sinAzimuth * distance * Math.cos(elevation));
                    positions[positionIndex++] = (float) (distance * Math.sin(elevation));
                    positions[positionIndex++] = (float) (distance * Math.cos(azimuth) * Math.cos(elevation));
                    texCoords[texIndex++] = longitudeAngle / horizontalFov;
                    // v grows from 0 at the lowest elevation to 1 at the highest, and u runs from
                    // 0 to 1 across the columns.
                    texCoords[texIndex++] = (latitude + row) * latitudeStep / verticalFov;
                    // Repeat the first and last vertex of the strip to form degenerate triangles.
                    if (column == 0 && row == 0 || column == longitudes && row == 1) {
                        // Copies the vertex just written, so the first and last vertex of each
                        // band are stored twice, matching the two extra vertices per band in
                        // vertexCount.
                        System.arraycopy(positions, positionIndex - 3, positions, positionIndex, 3);
                        positionIndex += 3;
                        System.arraycopy(texCoords, texIndex - 2, texCoords, texIndex, 2);
                        texIndex += 2;
                    }
                }
            }
        }
        MeshPart[] meshParts = {new MeshPart(0, positions, texCoords, 1)};
        return new SphereMesh(new MeshParts(meshParts), drawMode);
    }

    public SphereMesh(MeshParts parts, int drawMode) {
        this(parts, parts, drawMode);
    }

    public SphereMesh(MeshParts parts, MeshParts secondaryParts, int drawMode) {
        this.parts = parts;
        this.secondaryParts = secondaryParts;
        this.drawMode = drawMode;
        // True when both slots refer to the same MeshParts, as the two-argument constructor
        // arranges.
        this.shared = parts == secondaryParts;
    }

    public static final class MeshParts {
        private final MeshPart[] parts;

        public MeshParts(MeshPart... parts) {
            // Keeps the array as given, without copying it.
            this.parts = parts;
        }

        public int size() {
            return parts.length;
        }

        public MeshPart get(int index) {
            return parts[index];
        }
    }

    public static final class MeshPart {
        public final int id;
        public final float[] positions;
        public final float[] texCoords;
        public final int stride;

        public MeshPart(int id, float[] positions, float[] texCoords, int stride) {
            this.id = id;
            // Both arrays must hold the same vertex count: three floats per position against two
            // per texture coordinate. Long arithmetic keeps the products from overflowing.
            common.Preconditions.checkArgument(positions.length * 2L == texCoords.length * 3L);
            this.positions = positions;
            this.texCoords = texCoords;
            this.stride = stride;
        }

        public int vertexCount() {
            return positions.length / 3;
        }
    }
}
